placeholder stream 2
