placeholder stream 1b
