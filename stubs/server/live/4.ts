placeholder stream 4
